/*
 * Wraps each backend reply in an envelope: a typed data payload, an ApiError, a map from field
 * name to message lists, and a ResponseCode status. Fields start null, so any part the reply omits
 * reads as null. Setters return this for chaining. Java serialization succeeds only if the payload
 * and nested types are serializable too.
 */
package com.lannonex.common.network.service;

import app.model.ResponseCode;
import app.data.model.api.response.ApiError;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ServiceResponse<T> implements Serializable {
  private T data;
  private ApiError error;
  private Map<String , List<String>> filedErrors;
  private ResponseCode status;

  public T getData() {
    return data;
  }

  public ApiError getError() {
    return error;
  }

  public Map<String, List<String>> getFiledErrors() {
    return filedErrors;
  }

  public ResponseCode getStatus() {
    return status;
  }

  public ServiceResponse setData(T data) {
    this.data = data;
    return this;
  }

  public ServiceResponse<T> setError(ApiError error) {
    this.error = error;
    return this;
  }

  public ServiceResponse setFiledErrors(Map<String, List<String>> filedErrors) {
    this.filedErrors = filedErrors;
    return this;
  }

  public ServiceResponse setStatus(ResponseCode status) {
    this.status = status;
    return this;
  }
}
