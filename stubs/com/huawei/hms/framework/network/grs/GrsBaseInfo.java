/*
 * Stand-in for a class of the Huawei HMS SDK, which no registry here serves; the HMS code kept in
 * the tree (hms/support) calls it: what a GRS (Huawei route service) lookup is for.
 */
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String issueCountry;

    public void setIssueCountry(String issueCountry) {
        this.issueCountry = issueCountry;
    }
}
