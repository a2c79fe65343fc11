package pl.aldelin.bill.ui.tutorial;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import pl.aldelin.bill.R;
import pl.aldelin.bill.ui.base.BaseActivity;

/**
 * The tutorial: one page of R.array.samouczek at a time. After the last page it records
 * isFirstTime false in the "onBoard" preferences, which the sale and about screens read, and
 * closes.
 */
public class OnBoardActivity extends BaseActivity {

    String[] pages;
    int page;
    TextView textViewSamouczek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_board);
        pages = getResources().getStringArray(R.array.samouczek);
        textViewSamouczek = findViewById(R.id.textViewSamouczek);
        textViewSamouczek.setText(pages[0]);

        Button buttonDalej = findViewById(R.id.buttonDalej);
        buttonDalej.setOnClickListener(v -> {
            page++;
            if (page < pages.length) {
                textViewSamouczek.setText(pages[page]);
                return;
            }
            getApplication().getSharedPreferences("onBoard", Context.MODE_PRIVATE).edit()
                    .putBoolean("isFirstTime", false).apply();
            finish();
        });
    }
}
