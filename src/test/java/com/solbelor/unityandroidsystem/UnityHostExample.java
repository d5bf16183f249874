/*
 * Plays the host's side against the real channel: the activity is bound to MyProcessor first, then
 * each line of the file becomes one Umessage. Callbacks print as they happen, and the SDK log
 * lines appear among them because ShadowLog writes to stdout.
 */
package com.solbelor.unityandroidsystem;

import com.solbelor.message.ActivityMessage;
import com.solbelor.message.MyProcessor;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as Unity and the game's scripts play it: opens UnityAndroidSystem, sets up the
 * message channel and sends each line of the file named by -Dmessages as one message, printing
 * each answer and the log. Run: mvn -q test -Dtest=UnityHostExample -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
    @Test
    public void run() throws Exception
    {
        // Set before the activity starts, so that every log line from then on is printed in order
        // with the answers.
        ShadowLog.stream = System.out;
        UnityAndroidSystem act = Robolectric.buildActivity(UnityAndroidSystem.class).setup().get();
        ActivityMessage channel = ActivityMessage.INSTANCE("com.solbelor.message.MyProcessor");
        ((MyProcessor) channel.processor).SetActivity(act);
        // Without the messages property, getProperty returns null and Paths.get throws
        // NullPointerException. Each line of the file, including an empty one, is sent as its own
        // message.
        for (final String line : Files.readAllLines(Paths.get(System.getProperty("messages"))))
        {
            System.out.println("> " + line);
            channel.RecieveCode(new ActivityMessage.Umessage()
            {
                public void SuccessFunction(String title) { System.out.println("SuccessFunction(" + title + ")"); }
                public void FailedFunction(String title) { System.out.println("FailedFunction(" + title + ")"); }
                public void Action(String title) { System.out.println("Action(" + title + ")"); }
                public String GetData() { return line; }
                public Object GetRawData() { return line; }
            });
        }
    }
}
