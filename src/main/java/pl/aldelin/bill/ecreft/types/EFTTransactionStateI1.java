/*
 * Parses one state frame received from the EFT side and shows its text in a non-interactive
 * dialog, and separately maps state codes to fixed Polish messages. The constructor splits the
 * frame, reads the numeric code and posts the dialog update through the shared global context.
 * getMessage is a static lookup that needs no instance.
 */
package pl.aldelin.bill.ecreft.types;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import pl.aldelin.bill.data.Globals;
import pl.aldelin.bill.utils.ActivityUtils;

public class EFTTransactionStateI1 {
    final static Map<Integer, String> MessagesMap = new HashMap<Integer, String>() {{
        put(20, "Oczekiwanie na dane karty p\u0142atniczej");
        put(30, "Sprawdzanie zgodno\u015bci numeru karty");
        put(40, "Oczekiwanie na identyfikator sprzedawcy");
        put(50, "Weryfikacja has\u0142a Szefa");
        put(60, "Oczekiwanie na wprowadzenie kwoty transakcji");
        put(65, "Oczekiwanie na wprowadzenie kwoty cashback");
        put(70, "Oczekiwanie na poprzedni\u0105 kwot\u0119 transakcji");
        put(80, "Oczekiwanie na poprzedni kod autoryzacji");
        put(90, "Oczekiwanie na wprowadzenie kodu PIN");
        put(100, "\u0141\u0105czenie z hostem autoryzacyjnym");
        put(101, "\u0141\u0105czenie z hostem autoryzacyjnym - pr\u00f3ba 2");
        put(102, "\u0141\u0105czenie z hostem autoryzacyjnym - pr\u00f3ba 3");
        put(110, "Autoryzacja g\u0142osowa");
        put(120, "Sprawdzanie podpisu klienta");
        put(130, "Sprawdzanie to\u017csamo\u015bci klienta");
        put(140, "Drukowanie potwierdzenia (pozytywna autoryzacja)");
        put(155, "Drukowanie kopii potwierdzenia");
        put(150, "Drukowanie potwierdzenia (odmowa lub b\u0142\u0105d)");
        put(180, "Uniewa\u017cnienie bie\u017c\u0105cej transakcji");
        put(190, "Drukowanie potwierdzenia uniewa\u017cnienia");
        put(1000, "Kod nieokre\u015blony, stan opisany tylko tekstowo");
    }};

    int code;

    String[] buffer;
    int codeFromEft;

    public EFTTransactionStateI1(String strX) {
        // fields are separated by the FS control character
        buffer = strX.split("\u001c");
        // The frame needs at least four fields, else ArrayIndexOutOfBoundsException is thrown. For
        // example, "A", "B", "90" and " PIN " joined by FS give codeFromEft 90 and the dialog text
        // "PIN". A non-numeric third field throws NumberFormatException.
        codeFromEft = Integer.parseInt(buffer[2]);

        // Throws ClassCastException if the global context is not an Activity; the dialog work is
        // posted through runOnUiThread.
        Activity activity = (Activity) Globals.GlobalContext;
        activity.runOnUiThread(() -> {
            ActivityUtils.CloseDialogNoInteraction = true;
            ActivityUtils.showDialogNoInteractionEFT(buffer[3].trim(), Globals.GlobalContext);
        });
    }

    /**
     * Unknown codes fall back to their decimal text, so getMessage(95) returns "95" while
     * getMessage(90) returns its mapped message.
     */
    public static String getMessage(int key) {
        if (MessagesMap.containsKey(key)) {
            return MessagesMap.get(key);
        } else {
            return Integer.toString(key);
        }

    }

}
