/*
 * Runs the stubbed client once for the class with scripted stdin and captured stdout and stderr,
 * then checks the captured text. The second script batch reaches the client only after a 2.5 s
 * pause.
 */
package com.example;

import static org.junit.Assert.*;

import java.io.*;
import net.minecraft.class_310;
import org.junit.*;

public class AutoJoinModClientTest {
    static ByteArrayOutputStream shown = new ByteArrayOutputStream(), logged = new ByteArrayOutputStream();

    @BeforeClass
    public static void play() throws Exception {
        // read() sleeps 2.5 s and then reports end of stream, so the SequenceInputStream moves on
        // to the second batch only after that delay.
        InputStream pause = new InputStream() {
            public int read() {
                try {
                    Thread.sleep(2500);
                } catch (InterruptedException e) {
                }
                return -1;
            }
        };
        System.setIn(new SequenceInputStream(new ByteArrayInputStream("""
            game {"text":"Join","click_event":{"action":"run_command","command":"off"}}
            key 74
            game "Join us"
            game {"text":"Go","click_event":{"action":"run_command","command":"go"}}
            game {"text":"","extra":[{"text":"Join","click_event":{"action":"run_command","command":"/play solo"}}]}
            chat {"text":"Join","click_event":{"action":"suggest_command","command":"soon"}}
            """.getBytes()), new SequenceInputStream(pause, new ByteArrayInputStream("""
            chat {"text":"✔","click_event":{"action":"suggest_command","command":"/party accept Steve"}}
            key 74
            """.getBytes()))));
        System.setOut(new PrintStream(shown, true));
        System.setErr(new PrintStream(logged, true));
        class_310.main(null);
    }

    @Test
    public void loadsBothEntrypoints() {
        assertTrue(logged.toString().matches("(?s).*AutoJoinMod initialized!.*Press J to toggle.*"));
    }

    @Test
    public void jTogglesItAndItClicksJoinButtonsByTheRules() {
        // The 'off' button comes before the first key 74 press and yields nothing. After enabling,
        // only the extra child with /play solo runs, with its slash dropped. The 'soon' suggestion
        // gives nothing, but after the pause the ✔ suggestion is echoed to chat.
        assertEquals("""
            [action bar] §a[✔] AutoJoin ENABLED
            [command] play solo
            [chat] /party accept Steve
            [action bar] §c[✘] AutoJoin DISABLED
            """, shown.toString());
    }
}
