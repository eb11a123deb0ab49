/*
 * An activity that only runs the standard AppCompatActivity creation and sets no content view or
 * state of its own.
 */
package app.teamone.officetool.pdfreader.scanner.pro.modul;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
