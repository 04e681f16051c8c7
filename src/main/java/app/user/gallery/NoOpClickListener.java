/*
 * Click listener with an empty handler, reached through one shared static instance.
 */
package app.user.gallery;

import android.view.View;
import android.view.View.OnClickListener;

public final class NoOpClickListener implements OnClickListener {
	public static final NoOpClickListener INSTANCE = new NoOpClickListener();

	@Override
	public final void onClick(View view) {
	}
}
