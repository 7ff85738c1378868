// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain-string record, unlike Minecraft's Text interface.
 */
public record class_2561(String content, class_2583 method_10866, List<class_2561> method_10855) {
    public static class_2561 method_43470(String content) {
        return new class_2561(content, new class_2583(null), new ArrayList<>());
    }

    public String getString() {
        return content + String.join("", method_10855.stream().map(class_2561::getString).toList());
    }
}
