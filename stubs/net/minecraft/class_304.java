// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

public class class_304 {
    final int code;
    int presses;

    /**
     * Keeps only the code; Minecraft's KeyBinding stores every argument.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
