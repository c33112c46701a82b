package com.jalsania.erpwms.app.network;

public class Url {

    /**
     * Starts empty and, being a non-final static, any code may reassign it.
     */
    public static String baseUrl = "";

    /** The update storage server's address (its default is ApiUpdateService.SERVER_URL). */
    public static String updateUrl = "";

}
