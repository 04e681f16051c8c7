/*
 * Click listener that ignores every click, shared through one static instance.
 */
package app.user.gallery;

import android.view.View;
import android.view.View.OnClickListener;

public final class EmptyClickListener implements OnClickListener {
	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	@Override
	public final void onClick(View view) {
	}
}
