package com.lannonex.app.contract;

/**
 * Handler type that the bindings and screens pass around; no binding calls a method on it.
 */
public interface DocumentViewListener {
}
