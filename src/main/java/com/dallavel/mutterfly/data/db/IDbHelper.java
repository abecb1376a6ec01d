/*
 * Declares one contract: supplying a user identifier as a string.
 */
package com.dallavel.mutterfly.data.db;

public interface IDbHelper {

    String getUserId();



}
