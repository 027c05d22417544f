/*
 * Declares a lifecycle owner that also supplies a non-null OnBackPressedDispatcher through j().
 */
package d.a;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

import androidx.lifecycle.LifecycleOwner;

public interface c_2 extends LifecycleOwner
{

	@NonNull
	OnBackPressedDispatcher j();

}
