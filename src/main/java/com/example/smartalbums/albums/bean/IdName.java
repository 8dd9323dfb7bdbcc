/*
 * Pairs a nullable Long id with a name. The no-argument constructor leaves both null until the
 * setters fill them.
 */
package com.example.smartalbums.albums.bean;

public class IdName {

    private Long id;
    private String name;

    public IdName(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public IdName() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
