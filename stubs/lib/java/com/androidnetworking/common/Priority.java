// Stand-in for Fast Android Networking's com.androidnetworking.common.Priority; downloads here run one thread each, so the priority is only recorded.
package com.androidnetworking.common;

public enum Priority {
    HIGH
}
