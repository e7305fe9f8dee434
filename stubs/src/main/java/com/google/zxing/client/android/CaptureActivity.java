// Stand-in for com.google.zxing.client.android.CaptureActivity of the ZXing Android scanner (not
// served by any registry): own code. The camera is a device, so the read text is typed into a
// field and the button returns it as result 1 with the extra "resultString".
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(this);
        editText.setHint("Scanned text");
        root.addView(editText);
        Button button = new Button(this);
        button.setText(android.R.string.ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("resultString", editText.getText().toString());
                setResult(1, intent);
                finish();
            }
        });
        root.addView(button);
        setContentView(root);
    }
}
