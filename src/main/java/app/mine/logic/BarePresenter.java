package app.mine.logic;

import app.ui3.BasePresenter;

// Empty presenter
public final class BarePresenter extends BasePresenter<Object> {}
