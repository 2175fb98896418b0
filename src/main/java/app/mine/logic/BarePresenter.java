package app.mine.logic;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

// Empty presenter
public final class BarePresenter extends BasePresenter<ViewHost> {}
