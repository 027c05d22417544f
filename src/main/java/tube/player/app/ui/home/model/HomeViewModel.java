package tube.player.app.ui.home.model;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
