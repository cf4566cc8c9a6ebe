/*
 * Empty class that serves as the pagination type carried by search responses.
 */
package com.lannonex.common.network.service;

public class Pagination {
}
