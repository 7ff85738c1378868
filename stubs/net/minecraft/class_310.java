// Stand-in for Minecraft's MinecraftClient; main() plays the game and Fabric Loader.
package net.minecraft;

import com.google.gson.*;
import java.io.*;
import java.time.Instant;
import java.util.ArrayList;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_746 field_1724;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Runs at once; Minecraft queues tasks sent from other threads.
     */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * Minecraft's MinecraftClient has no such method. This one acts as Fabric Loader, running the
     * main and then the client entrypoints from fabric.mod.json, and turns each stdin line into
     * key presses or message events, then one tick.
     */
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
            class_310.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        INSTANCE.field_1724 = new class_746();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.split(" ", 2);
            switch (words[0]) {
                case "key" -> KeyBindingHelper.KEY_BINDINGS.stream()
                    .filter(keyBinding -> keyBinding.code == Integer.parseInt(words[1])).forEach(keyBinding -> keyBinding.presses++);
                case "game" -> ClientReceiveMessageEvents.GAME.listeners
                    .forEach(listener -> listener.onReceiveGameMessage(text(JsonParser.parseString(words[1])), false));
                case "chat" -> ClientReceiveMessageEvents.CHAT.listeners
                    .forEach(listener -> listener.onReceiveChatMessage(text(JsonParser.parseString(words[1])), null, null, null, Instant.now()));
            }
            ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(INSTANCE));
        }
    }

    /**
     * Reads only text, click_event and extra; any action other than run_command becomes a
     * suggestion.
     */
    private static class_2561 text(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return class_2561.method_43470(json.getAsString());
        }
        JsonObject object = json.getAsJsonObject(), click = object.getAsJsonObject("click_event");
        class_2561 text = new class_2561(object.get("text").getAsString(), new class_2583(click == null ? null
            : click.get("action").getAsString().equals("run_command") ? new class_2558.class_10609(click.get("command").getAsString())
            : new class_2558.class_10610(click.get("command").getAsString())), new ArrayList<>());
        if (object.has("extra")) {
            object.getAsJsonArray("extra").forEach(sibling -> text.method_10855().add(text(sibling)));
        }
        return text;
    }
}
