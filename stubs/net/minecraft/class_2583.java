// Stand-in for Minecraft's Style.
package net.minecraft;

public record class_2583(class_2558 method_10970) {
}
