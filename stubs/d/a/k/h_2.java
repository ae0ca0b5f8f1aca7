// Stand-in for the shrunk activity base the app extends (not served here): hands on to
// android.app.Activity and its action bar.
package d.a.k;

import android.app.ActionBar;
import android.app.Activity;

public class h_2 extends Activity {
    /** The action bar, or null when the theme has none. */
    public Bar n() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new Bar(bar);
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void i(CharSequence title) {
            bar.setTitle(title);
        }
    }
}
