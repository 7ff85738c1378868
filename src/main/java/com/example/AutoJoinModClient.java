/*
 * Watches incoming game and chat messages and, while switched on with the J key binding, finds a
 * message that reads like a join prompt and carries a click event, then acts on that event as if
 * it were clicked. The tick handler flips isEnabled, and both message handlers call
 * checkAndClickJoinButton. That method scans the message tree with hasClickEvent and hands the
 * work to the client thread, where performClick locates the event with findClickEvent. The static
 * isEnabled and messageProcessed flags are shared by the handlers and a timer thread, so after a
 * click later messages are ignored until the timer or a toggle clears messageProcessed.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class AutoJoinModClient implements ClientModInitializer {
    
    private static class_304 toggleKey;
    private static boolean isEnabled = false;
    /**
     * Set after a click so further join messages are ignored; cleared by the two-second timer
     * thread or by toggleMod.
     */
    private static boolean messageProcessed = false;
    
    @Override
    public void onInitializeClient() {
        class_2960 categoryId = class_2960.method_60655("autojoinmod", "category");
        class_304.class_11900 category = class_304.class_11900.method_74698(categoryId);
        
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.autojoinmod.toggle",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_J,
            category
        ));
        
        // Polled at the end of every client tick; each tick where method_1436() returns true flips
        // the mod on or off once.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (toggleKey.method_1436()) {
                toggleMod(client);
            }
        });
        
        // Game and chat messages go through the same check; testing the flags here skips the text
        // scan while the mod is disabled or cooling down.
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            if (isEnabled && !messageProcessed) {
                checkAndClickJoinButton(message, class_310.method_1551());
            }
        });
        
        ClientReceiveMessageEvents.CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            if (isEnabled && !messageProcessed) {
                checkAndClickJoinButton(message, class_310.method_1551());
            }
        });
        
        AutoJoinMod.LOGGER.info("AutoJoinMod Client initialized! Press J to toggle.");
    }
    
    private void toggleMod(class_310 client) {
        isEnabled = !isEnabled;
        // Clearing messageProcessed lets a fresh toggle react to the next join message without
        // waiting for the timer.
        messageProcessed = false;
        String statusMessage = isEnabled ? "§a[✔] AutoJoin ENABLED" : "§c[✘] AutoJoin DISABLED";
        // When field_1724 is null no status is shown, but the state still flips and is logged.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(class_2561.method_43470(statusMessage), true);
        }
        AutoJoinMod.LOGGER.info("AutoJoin toggled: " + (isEnabled ? "ON" : "OFF"));
    }
    
    private void checkAndClickJoinButton(class_2561 message, class_310 client) {
        String messageText = message.getString();
        
        // Both conditions must hold: the plain text contains "Join" or "✔", and some node in the
        // message tree has an accepted click event.
        if ((messageText.contains("Join") || messageText.contains("✔") || messageText.contains("Join Game")) 
            && hasClickEvent(message)) {
            
            AutoJoinMod.LOGGER.info("Found Join button, attempting to click...");
            
            // The click runs on the client thread, and the flags are checked again there because a
            // toggle or an earlier click may land between scheduling and running.
            client.execute(() -> {
                if (isEnabled && !messageProcessed) {
                    performClick(message);
                    messageProcessed = true;
                    
                    // Accept new join messages again after a short delay
                    new Thread(() -> {
                        try {
                            // After 2000 ms the flag clears on this background thread; if the
                            // thread is interrupted, the stack trace is printed and the flag stays
                            // set until the next toggle.
                            Thread.sleep(2000);
                            messageProcessed = false;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }).start();
                }
            });
        }
    }
    
    /**
     * Depth-first: a node that has its own click event decides the answer for its whole subtree,
     * which is true only for class_10609 or class_10610. A node without one defers to its children
     * in order, and an empty tree gives false.
     */
    private boolean hasClickEvent(class_2561 text) {
        if (text.method_10866() != null && text.method_10866().method_10970() != null) {
            class_2558 clickEvent = text.method_10866().method_10970();
            return clickEvent instanceof class_2558.class_10609 || clickEvent instanceof class_2558.class_10610;
        }
        
        for (class_2561 sibling : text.method_10855()) {
            if (hasClickEvent(sibling)) {
                return true;
            }
        }
        
        return false;
    }
    
    private void performClick(class_2561 message) {
        class_310 client = class_310.method_1551();
        class_2558 clickEvent = findClickEvent(message);
        
        if (clickEvent != null && client.field_1724 != null) {
            // The class_10609 text is sent via method_45730 with one leading slash removed, so
            // "/join 3" becomes "join 3"; text without a slash is sent unchanged.
            if (clickEvent instanceof class_2558.class_10609 runCommand) {
                String command = runCommand.comp_3506();
                AutoJoinMod.LOGGER.info("Executing run command: " + command);
                
                if (command.startsWith("/")) {
                    client.field_1724.field_3944.method_45730(command.substring(1));
                } else {
                    client.field_1724.field_3944.method_45730(command);
                }
            } else if (clickEvent instanceof class_2558.class_10610 suggestCommand) {
                // The class_10610 text is not sent; it is only shown to the player, with false as
                // the second argument.
                String command = suggestCommand.comp_3507();
                AutoJoinMod.LOGGER.info("Suggesting command: " + command);
                client.field_1724.method_7353(class_2561.method_43470(command), false);
            }
        }
    }
    
    private class_2558 findClickEvent(class_2561 text) {
        // A node whose event is neither accepted type is passed over and its children are searched
        // instead; null comes back if no node qualifies.
        if (text.method_10866() != null && text.method_10866().method_10970() != null && hasClickEvent(text)) {
            return text.method_10866().method_10970();
        }
        
        for (class_2561 sibling : text.method_10855()) {
            class_2558 event = findClickEvent(sibling);
            if (event != null) {
                return event;
            }
        }
        
        return null;
    }
}
