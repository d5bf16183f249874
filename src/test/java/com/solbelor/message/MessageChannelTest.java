/*
 * Drives the message channel end to end. Each test feeds a comma-separated string through
 * ActivityMessage to MyProcessor, then checks the callbacks it answered with and what the SDK
 * classes logged. answers holds the Umessage callbacks in order, and logs reads ShadowLog for the
 * "EgamePay", "Umeng" and "Unity" tags. The pay outcome in EgamePay is static, so tearDown must
 * reset it or a paid test would leak into the next.
 */
package com.solbelor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.solbelor.unityandroidsystem.UnityAndroidSystem;
import com.solbelor.zf3d.Widget.DialogTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Messages sent as the host sends them, through ActivityMessage and MyProcessor. */
@RunWith(RobolectricTestRunner.class)
public class MessageChannelTest
{
    /**
     * A fresh activity for each test; the processor is bound to it and acts on it for dialogs and
     * finishing.
     */
    UnityAndroidSystem act;
    /**
     * Entries read "Kind title", in the order the processor called back.
     */
    final List<String> answers = new ArrayList<String>();

    @Before
    public void setUp()
    {
        act = Robolectric.buildActivity(UnityAndroidSystem.class).setup().get();
        // Clears the static instance so that INSTANCE builds a new channel bound to this test's
        // activity instead of reusing one from an earlier test.
        ActivityMessage._INSTANCE = null;
        ((MyProcessor) ActivityMessage.INSTANCE("com.solbelor.message.MyProcessor").processor).SetActivity(act);
    }

    @After
    public void tearDown()
    {
        EgamePay.setPaid(false);
    }

    void send(final String data)
    {
        // send relies on the channel that setUp already made. Only GetData matters to the
        // processor; each callback records its kind and title so that both order and count can be
        // checked.
        ActivityMessage.INSTANCE("ignored once loaded").RecieveCode(new ActivityMessage.Umessage()
        {
            public void SuccessFunction(String title) { answers.add("Success " + title); }
            public void FailedFunction(String title) { answers.add("Failed " + title); }
            public void Action(String title) { answers.add("Action " + title); }
            public String GetData() { return data; }
            public Object GetRawData() { return data; }
        });
        // Runs any work the processor posted to the main looper, so that its answers and dialogs
        // exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the messages logged under tag, oldest first. DialogTest uses it for the "Unity" tag.
     */
    public static List<String> logs(String tag)
    {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
        {
            msgs.add(item.msg);
        }
        return msgs;
    }

    // message split

    @Test
    public void onlyTheFirstCommaSplits()
    {
        // Splitting at the first comma gives RECORD and TUTORIAL,3,4. The event name then takes
        // TUTORIAL, and the payload 3,4 reaches the step parameter whole, comma included.
        send("RECORD,TUTORIAL,3,4");
        assertEquals(List.of("onEvent TUTORIAL {step=3,4}"), logs("Umeng"));
    }

    @Test
    public void noCommaOrUnknownKindReachesNoDealer()
    {
        // PURCHASE with no comma and the unknown kind SELL both produce no pay call and no
        // callback at all, not even a failure.
        send("PURCHASE");
        send("SELL,gem_large");
        assertTrue(logs("EgamePay").isEmpty());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void unloadableProcessorDropsMessages()
    {
        // With the singleton cleared, a class name that cannot be loaded leaves processor null.
        // The send that follows is then dropped without any answer.
        ActivityMessage._INSTANCE = null;
        assertNull(ActivityMessage.INSTANCE("com.solbelor.message.NoSuchProcessor").processor);
        send("CLICK,NOPE");
        assertTrue(answers.isEmpty());
    }

    // purchase

    @Test
    public void unpaidPurchaseFailsOnceAfterPaying()
    {
        // gem_large maps to code 30000002. The unpaid default gives exactly one failure callback,
        // titled with the item name rather than the code.
        send("PURCHASE,gem_large");
        assertEquals(List.of("pay {toolsAlias=30000002}"), logs("EgamePay"));
        assertEquals(List.of("Failed gem_large"), answers);
    }

    @Test
    public void paidPurchaseSucceeds()
    {
        EgamePay.setPaid(true);
        send("PURCHASE,energy_pack");
        assertEquals(List.of("Success energy_pack"), answers);
    }

    @Test
    public void unknownItemSendsEmptyCode()
    {
        // An item missing from the billing data still reaches the pay SDK, with an empty
        // toolsAlias. The lookups show the fallbacks: an unknown code gives an empty name, and an
        // unknown item gives the price 10000.
        send("PURCHASE,nothing");
        assertEquals(List.of("pay {toolsAlias=}"), logs("EgamePay"));
        assertEquals("gem_small", BillingData.GetName("30000001"));
        assertEquals("", BillingData.GetName("0"));
        assertEquals(6f, BillingData.GetPrice("gem_large"), 0);
        assertEquals(10000f, BillingData.GetPrice("nothing"), 0);
    }

    // records

    @Test
    public void eachEventIsSentUnderItsOwnName()
    {
        // Pairs of payload and expected log line. The entry order inside each expected map is
        // whatever the map's toString gives, not the payload order: for example, payload 3;500
        // logs money=500 before level=3.
        String[] events = {
            "MISSION_COMPLETE,1", "onEvent MISSION_COMPLETE {level=1}",
            "MISSION_FAILED,2", "onEvent MISSION_FAILED {level=2}",
            "MISSION_BOSS_COMPLETE,3;500", "onEvent MISSION_BOSS_COMPLETE {money=500, level=3}",
            "MISSION_BOSS_FAILED,4", "onEvent MISSION_BOSS_FAILED {level=4}",
            "MISSION_SNIPER_FAILED,5", "onEvent MISSION_SNIPER_FAILED {level=5}",
            "USE_ITEM,6;bomb", "onEvent USE_ITEM {item=bomb, level=6}",
            "BUY_WEAPON_IN_AREA,7;ak", "onEvent BUY_WEAPON_IN_AREA {level=7, name=ak}",
            "DAILY_REWARD,8", "onEvent DAILY_REWARD {day=8}",
            "MISSION_SNIPER_COMPLETE,9", "onEvent MISSION_SNIPER_COMPLETE {level=9}",
            "BUY_WEAPON,ak;300", "onEvent BUY_WEAPON {weapon=ak, money=300}",
            "BUY_FEATURE_WEAPON,m4", "onEvent BUY_FEATURE_WEAPON {weapon=m4}",
            "BUY_DAILYOFFER_WEAPON,uzi", "onEvent BUY_DAILYOFFER_WEAPON {weapon=uzi}",
            "ACTIVITY_REFRESH,20", "onEvent ACTIVITY_REFRESH {price=20}",
            "MISSION_POWER_INSUFF,10", "onEvent MISSION_POWER_INSUFF {level=10}",
            "UPGRADE_FINISH_BY_GOLD,30", "onEvent UPGRADE_FINISH_BY_GOLD {price=30}",
            "BUY_IN_MISSION,11;40", "onEvent BUY_IN_MISSION {level=11, price=40}",
            "BUY_ITEM,medkit", "onEvent BUY_ITEM {item=medkit}",
        };
        List<String> expected = new ArrayList<String>();
        // Steps by two through the pairs: the even index is sent and the odd index is expected.
        for (int i = 0; i < events.length; i += 2)
        {
            send("RECORD," + events[i]);
            expected.add(events[i + 1]);
        }
        assertEquals(expected, logs("Umeng"));
    }

    @Test
    public void dollarBuyAlsoRecordsThePayment()
    {
        // DOLLAR_BUY logs its event first and then a payment built from the price field of gem;6:
        // money 6.0, coin 0.0, source 1.
        send("RECORD,DOLLAR_BUY,gem;6");
        assertEquals(List.of("onEvent DOLLAR_BUY {item=gem, price=6}", "pay 6.0 0.0 1"), logs("Umeng"));
    }

    @Test
    public void payloadMissingItsSecondPartSendsNothing()
    {
        // If a payload needs two semicolon parts, a missing second part or an empty one makes it
        // log no event at all.
        send("RECORD,BUY_WEAPON,ak");
        send("RECORD,USE_ITEM,6;");
        assertTrue(logs("Umeng").isEmpty());
    }

    @Test
    public void missionsReachTheLevelCalls()
    {
        // These three kinds go to the level calls with the payload as the level, not to onEvent.
        send("RECORD,START_MISSION,12");
        send("RECORD,FINISH_MISSION,12");
        send("RECORD,FAIL_MISSION,13");
        assertEquals(List.of("startLevel 12", "finishLevel 12", "failLevel 13"), logs("Umeng"));
    }

    // clicks

    @Test
    public void moreGameOpensThePaySdksMoreGames()
    {
        // MOREGAME goes only to the pay SDK and sends no answer back to the host.
        send("CLICK,MOREGAME");
        assertEquals(List.of("moreGame"), logs("EgamePay"));
        assertTrue(answers.isEmpty());
    }

    @Test
    public void exitFinishesOnlyOnConfirm()
    {
        // The exit dialog comes from EgamePay.exit. Cancel leaves the activity running; a second
        // EXIT followed by OK finishes it.
        send("CLICK,EXIT");
        DialogTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(act.isFinishing());
        send("CLICK,EXIT");
        DialogTest.click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(act.isFinishing());
    }

    @Test
    public void unknownClickOrActivityEventFails()
    {
        // An extra comma part makes the click or activity name unknown. The failure title is then
        // the whole text after the kind, such as EXIT,now.
        send("CLICK,EXIT,now");
        send("ACTIVITY,STOP,1");
        assertEquals(List.of("Failed EXIT,now", "Failed STOP,1"), answers);
    }

    // activity events

    @Test
    public void startInitialisesTheSdksAndPauseResumeTheSession()
    {
        // START produces EgamePay init plus Umeng init, updateOnlineConfig and onResume. PAUSE and
        // RESUME map to onPause and onResume, while NEWINTENT logs nothing and answers nothing.
        send("ACTIVITY,START");
        send("ACTIVITY,PAUSE");
        send("ACTIVITY,RESUME");
        send("ACTIVITY,NEWINTENT");
        assertEquals(List.of("init"), logs("EgamePay"));
        assertEquals(List.of("init", "updateOnlineConfig", "onResume", "onPause", "onResume"), logs("Umeng"));
        assertTrue(answers.isEmpty());
    }
}
