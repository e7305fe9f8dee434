// Stand-in for com.leon.lfilepickerlibrary.utils.Constant of the LFilePicker library (not served
// by any registry): own code, the result key the app reads.
package com.leon.lfilepickerlibrary.utils;

public class Constant {
    /**
     * Result extra: an ArrayList<String> of the chosen absolute paths.
     */
    public static final String RESULT_INFO = "paths";
}
