package com.lannonex.app.handler;

/**
 * Handler type that the bindings and screens pass around; no binding calls a method on it.
 */
public interface NetworkHandler {
}
