/*
 * Accepts only file names beginning with "stlist_"; the directory argument is ignored and the
 * prefix match is case-sensitive.
 */
package com.fennetra.jqb;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 站点资源文件过滤器
 */
class StationListFileFilter implements FilenameFilter {
    final StationListFragment fragment;

    StationListFileFilter(StationListFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public boolean accept(File dir, String filename) {
        if(filename.startsWith("stlist_")) {
            return true;
        }
        return false;
    }
}
