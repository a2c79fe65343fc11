package pl.aldelin.bill;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Test helper (@Config(shadows = ModalDialogs.class)) for the app's modal dialogs, which show and
 * then run Looper.loop() until a message to their own Handler throws. Robolectric takes that throw
 * for a crash of the main looper, so the main queue here ends the nested loop at that message
 * instead, the way a quitting queue does (next() gives null). When the nested loop has nothing left
 * to run, the user acts: the next answer() button is clicked on the dialog shown, or, with none
 * left, the loop ends unanswered.
 */
@Implements(MessageQueue.class)
public class ModalDialogs extends ShadowPausedMessageQueue {

    private static final Deque<Integer> answers = new ArrayDeque<>();

    @RealObject private MessageQueue queue;

    /** The buttons (DialogInterface.BUTTON_*) to click on the next modal dialogs, in order. */
    public static void answer(int... buttons) {
        answers.clear();
        for (int b : buttons)
            answers.add(b);
    }

    @Implementation
    protected Message next() {
        if (queue != Looper.getMainLooper().getQueue())
            return reflector(Queue.class, queue).next();
        while (true) {
            if (isIdle()) {
                Dialog d = ShadowDialog.getLatestDialog();
                if (answers.isEmpty() || !(d instanceof AlertDialog) || !d.isShowing())
                    return null;
                ((AlertDialog) d).getButton(answers.poll()).performClick();
                continue;
            }
            Message m = reflector(Queue.class, queue).next();
            if (m.getTarget() == null || !m.getTarget().getClass().getName().startsWith("pl.aldelin.bill."))
                return m;
            try {
                m.getTarget().dispatchMessage(m);
            } catch (RuntimeException end) {
                return null;
            }
        }
    }

    @ForType(MessageQueue.class)
    interface Queue {
        @Direct
        Message next();
    }
}
