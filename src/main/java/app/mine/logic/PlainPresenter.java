package app.mine.logic;

import app.ui3.BasePresenter;
import app.ui3.ViewHost;

// Empty generic presenter
public final class PlainPresenter extends BasePresenter<ViewHost> {}
