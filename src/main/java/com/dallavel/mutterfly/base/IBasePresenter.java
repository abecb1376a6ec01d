package com.dallavel.mutterfly.base;

/**
 * Marker type of every screen's presenter contract.
 */
public interface IBasePresenter {
}
