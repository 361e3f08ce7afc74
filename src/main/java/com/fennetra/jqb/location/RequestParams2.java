package com.fennetra.jqb.location;

/**
 * Location parameters of a request: latitude, longitude, horizontal accuracy, vertical accuracy,
 * altitude; each may be null.
 */
public class RequestParams2 {
    private final String first;
    private final String second;
    private final String third;
    private final String fourth;
    private final String fifth;

    public RequestParams2(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    public String getFirstParam() {
        return first;
    }

    public String getSecondParam() {
        return second;
    }

    public String getThirdParam() {
        return third;
    }

    public String getFourthParam() {
        return fourth;
    }

    public String getFifthParam() {
        return fifth;
    }
}
