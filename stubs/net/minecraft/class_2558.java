// Stand-in for Minecraft's ClickEvent.
package net.minecraft;

/**
 * Two actions; Minecraft's ClickEvent has more.
 */
public interface class_2558 {
    record class_10609(String comp_3506) implements class_2558 {
    }

    record class_10610(String comp_3507) implements class_2558 {
    }
}
