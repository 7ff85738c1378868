// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 {
    public final class_634 field_3944 = new class_634();

    public void method_7353(class_2561 message, boolean overlay) {
        // Prints rather than drawing to screen.
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
