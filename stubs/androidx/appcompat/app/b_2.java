// Stand-in for AndroidX AlertDialog under its shrunk name b_2 (not served here), on the framework
// AlertDialog; h is its AlertController.
package androidx.appcompat.app;

import android.content.Context;
import android.widget.TextView;

public class b_2 extends android.app.AlertDialog {
    public final AlertController h = new AlertController();

    protected b_2(Context context) {
        super(context);
    }

    @Override
    public void setMessage(CharSequence message) {
        h.f = message;
        super.setMessage(message);
    }

    @Override
    protected void onStart() {
        super.onStart();
        h.B = (TextView) findViewById(android.R.id.message);
    }
}
