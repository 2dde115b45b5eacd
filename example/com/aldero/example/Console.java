package com.aldero.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;

import com.aldero.connect.DataConnect;
import com.aldero.dataprovider.IService;
import com.aldero.dataprovider.IServiceCallback;
import com.aldero.dataprovider.OtgService;
import com.aldero.dataprovider.Quaternion;
import com.aldero.dataprovider.R;
import com.aldero.stubs.HeadsetConnectionShadow;
import com.aldero.stubs.HeadsetStandIn;
import com.aldero.stubs.KeyServerStandIn;
import com.aldero.utils.HandlerMsgTag;
import com.aldero.utils.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

/**
 * A console that runs the service in Robolectric and does the host's part: it creates and binds
 * OtgService, binds a client through the service's action, prints every callback, and reads
 * commands from standard input (see README.md).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HeadsetConnectionShadow.class)
public class Console {
    /**
     * Data reports by console name: report id and value types (f float, i int).
     */
    private static final Object[][] REPORTS = {
        { "quat", DataConnect.DATA_QUATERNION, "ffff" }, { "quatx", DataConnect.DATA_QUATERNION_EXTRA, "ffffii" },
        { "key", DataConnect.DATA_KEY, "ii" }, { "touch", DataConnect.DATA_TOUCH, "iiii" },
        { "trend", DataConnect.DATA_TOUCH_TREND, "i" }, { "switch", DataConnect.DATA_LOGIC_SWITCH, "i" },
        { "problem", DataConnect.DATA_PROBLEM, "i" }, { "origin", DataConnect.DATA_ORIGIN, "fffffffff" },
        { "end", DataConnect.DATA_END, "" }
    };

    /**
     * Set by run from bindService; call invokes its methods reflectively.
     */
    private IService service;
    /**
     * Set in run; device drives it for attach, detach, mode and data reports.
     */
    private HeadsetStandIn headset;

    public static void main(String[] args) {
        // Running the class through JUnitCore makes RobolectricTestRunner and the Config shadows
        // apply, so the Android environment exists when run starts.
        Result result = new JUnitCore().run(Console.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit status is 0 only when the test passed; each failure's trace is printed first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The host's part: this app as the foreground process, OtgService created and bound, and a
     * client bound with the service's action.
     */
    public static IService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), Process.myPid(), new String[] { app.getPackageName() });
        // The process list holds only this package under the current pid, so an ActivityManager
        // lookup of running processes finds this app.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // The same intent is used to build the service, to register the binder and to bind, so
        // Robolectric routes the bind to this OtgService instance.
        Intent intent = new Intent(HandlerMsgTag.SERVICE_ACTION).setPackage(HandlerMsgTag.SERVICE_PACKAGE_NAME);
        OtgService otgService = Robolectric.buildService(OtgService.class, intent).create().get();
        // Tells Robolectric which component and binder to deliver for this intent; the binder
        // comes directly from otgService.onBind.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, OtgService.class), otgService.onBind(intent));
        // A one-element array, because the anonymous connection can only write into an effectively
        // final local.
        final IBinder[] bound = new IBinder[1];
        app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                bound[0] = binder;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
        // Robolectric posts onServiceConnected to the main looper, so bound[0] stays null until
        // settle idles it; asInterface turns a null binder into null.
        settle();
        return IService.Stub.asInterface(bound[0]);
    }

    /**
     * The service's notice overlay as the window manager shows it.
     */
    public static View notice() {
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Looks at every view the shadow window manager holds and returns the first one that
        // contains notice_layout, or null when no added window has it.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            View notice = view.findViewById(R.id.notice_layout);
            if (notice != null) {
                return notice;
            }
        }
        return null;
    }

    /**
     * Lets what the headset's and network threads started reach the main looper, then runs it.
     */
    public static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        service = bindService();
        // Every push from the service is printed as "callback", the method name and its arguments.
        service.registerCallback(new IServiceCallback.Stub() {
            public void pushKeyEvent(int eventType, int eventValue) { print("callback pushKeyEvent " + eventType + " " + eventValue); }
            public void pushTouchEvent(int code, int type, int arg1, int arg2) { print("callback pushTouchEvent " + code + " " + type + " " + arg1 + " " + arg2); }
            public void pushPermission(boolean enabled) { print("callback pushPermission " + enabled); }
            public void pushLogicSwitchEvent(int status) { print("callback pushLogicSwitchEvent " + status); }
            public void pushString(String info) { print("callback pushString " + info); }
            public void pushProblem(int problem) { print("callback pushProblem " + problem); }
        });
        // Prints the action and extras of each config or UI update broadcast the service sends.
        BroadcastReceiver printer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                print("broadcast " + intent.getAction() + " " + intent.getExtras());
            }
        };
        IntentFilter filter = new IntentFilter(HandlerMsgTag.DLO_UPDATE_CONFIG_ACTION);
        filter.addAction(HandlerMsgTag.DLO_UPDATE_UI_ACTION);
        app.registerReceiver(printer, filter);
        KeyServerStandIn keyServer = new KeyServerStandIn(request -> print("key server < " + request));
        headset = new HeadsetStandIn(new byte[] { 0x12, 0x34, 0x56, 0x78 }, 0x00020003, 0x0104, 0x0201,
                command -> print("headset < " + command));
        print("ready");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until end of input or a line that is "quit" once surrounding whitespace is
        // trimmed.
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                String result = execute(app, line.trim());
                if (result != null) {
                    print(result);
                }
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside a reflectively called service method arrive wrapped, so
                // the cause is printed instead.
                print("error: " + e.getCause());
            } catch (Exception e) {
                // Any other failure, such as a bad number or a missing word, is printed and the
                // loop goes on with the next line.
                print("error: " + e);
            }
            // Settles after every line, failing ones included, so callbacks the command caused are
            // printed before the next command runs.
            settle();
        }
        keyServer.stop();
    }

    private String execute(Application app, String line) throws Exception {
        // At most three words, so call and broadcast get the rest of the line intact; device
        // splits the whole line again. An empty line gives one empty word and reaches the "" case.
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "call":
                return call(words[1], words.length > 2 ? words[2] : "");
            case "device":
                return device(app, line.split("\\s+"));
            case "broadcast":
                // "broadcast ACTION key value" adds one extra: "level 5" puts the Integer 5, while
                // "level high" falls back to the String "high".
                Intent intent = new Intent(words[1]);
                if (words.length > 2) {
                    String[] extra = words[2].split("\\s+", 2);
                    try {
                        intent.putExtra(extra[0], Integer.parseInt(extra[1]));
                    } catch (NumberFormatException e) {
                        intent.putExtra(extra[0], extra[1]);
                    }
                }
                app.sendBroadcast(intent);
                return null;
            case "notice":
                // Any visibility other than VISIBLE, INVISIBLE included, is reported as "gone".
                return View.VISIBLE == notice().getVisibility() ? "visible" : "gone";
            case "click":
                notice().findViewById(R.id.sure_button).performClick();
                return null;
            case "volume":
                AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
                // The music stream's current and maximum volume, printed as, for example, "5 of
                // 15".
                return audio.getStreamVolume(AudioManager.STREAM_MUSIC) + " of " + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            case "":
                return null;
            default:
                return "unknown command: " + words[0];
        }
    }

    /**
     * Calls an IService method; the last String argument takes the rest of the line.
     */
    private String call(String name, String rest) throws Exception {
        // Only the first public method with a matching name is used.
        for (Method method : IService.class.getMethods()) {
            if (!method.getName().equals(name)) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // The limit makes the last word keep its spaces: for (int, String), "3 hello world"
            // gives "3" and "hello world". An empty rest gives no words, which matches only a
            // method with no parameters.
            String[] words = rest.isEmpty() ? new String[0] : rest.split("\\s+", types.length);
            // On a count mismatch it prints the parameter types, for example "name takes [int,
            // class java.lang.String]".
            if (words.length != types.length) {
                return name + " takes " + Arrays.toString(types);
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Only int, float and byte[] are converted; every other parameter type receives
                // the word as a String, which invoke rejects unless the parameter takes one.
                if (types[i] == int.class) {
                    args[i] = Integer.parseInt(words[i]);
                } else if (types[i] == float.class) {
                    args[i] = Float.parseFloat(words[i]);
                } else if (types[i] == byte[].class) {
                    args[i] = unhex(words[i]);
                } else {
                    args[i] = words[i];
                }
            }
            Object result = method.invoke(service, args);
            // Void methods print "done"; the others print "= " and their result formatted by text.
            return void.class == method.getReturnType() ? "done" : "= " + text(result);
        }
        return "no method " + name;
    }

    private String device(Application app, String[] words) {
        // words[0] is "device"; attach, detach and mode are handled first, and any other name is
        // looked up in REPORTS.
        switch (words[1]) {
            case "attach":
                headset.attach(app);
                return null;
            case "detach":
                headset.detach(app);
                return null;
            case "mode":
                headset.setMode(Integer.parseInt(words[2]));
                return null;
            default:
                break;
        }
        for (Object[] report : REPORTS) {
            if (report[0].equals(words[1])) {
                String types = (String) report[2];
                Object[] values = new Object[types.length()];
                for (int i = 0; i < values.length; i++) {
                    // Values are parsed from words[2] onward by the report's type string. "device
                    // key 1 2" uses "ii" to report the ints 1 and 2 under DATA_KEY, and "device
                    // end" reports nothing. Extra words are ignored.
                    values[i] = 'f' == types.charAt(i) ? (Object) Float.parseFloat(words[i + 2]) : (Object) Integer.parseInt(words[i + 2]);
                }
                // A false answer from report comes back as the message that the headset is not
                // capturing.
                return headset.report((Integer) report[1], values) ? null : "headset is not capturing";
            }
        }
        return "unknown device command: " + words[1];
    }

    private static String text(Object value) {
        // Byte arrays are formatted over their full length by Utils.changeToString, object arrays
        // and Quaternion values as bracketed lists, and everything else through String.valueOf, so
        // a null result prints "null".
        if (value instanceof byte[]) {
            return Utils.changeToString((byte[]) value, ((byte[]) value).length);
        } else if (value instanceof Object[]) {
            return Arrays.toString((Object[]) value);
        } else if (value instanceof Quaternion) {
            return Arrays.toString(((Quaternion) value).getValue());
        }
        return String.valueOf(value);
    }

    private static byte[] unhex(String hex) {
        // Two hex digits per byte, and an odd trailing digit is ignored: "12ff" gives 0x12 and
        // (byte) 0xff, which is -1, while "0a1" gives only 0x0a.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static void print(String text) {
        System.out.println(text);
    }
}
