// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public class class_634 {
    public void method_45730(String command) {
        System.out.println("[command] " + command);
    }
}
