package app.mine.logic;

import app.ui3.BasePresenter;

// Empty generic presenter
public final class PlainPresenter extends BasePresenter<Object> {}
