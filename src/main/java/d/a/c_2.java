package d.a;

import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;

import d.o.k_2;

/**
 * Implementers hand out a back-press dispatcher through j(), which must never return null.
 */
public interface c_2 extends k_2
{

	@NonNull
	OnBackPressedDispatcher j();

}
