/*
 * Empty marker interface with no methods for implementers to provide.
 */
package com.lannonex.common.network.service;

public interface ServiceMarker {

}
