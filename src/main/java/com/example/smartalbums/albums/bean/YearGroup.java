/*
 * Pairs a year id with the year text. The time tab queries photos by the id and titles its group
 * with the year.
 */
package com.example.smartalbums.albums.bean;

public class YearGroup {

    private Long id;
    private String year;

    public YearGroup(Long id, String year) {
        this.id = id;
        this.year = year;
    }

    public YearGroup() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getYear() {
        return this.year;
    }

    public void setYear(String year) {
        this.year = year;
    }

}
