/*
 * Root of the models here: it stores a fixed integer type code chosen by each subclass and an
 * optional JSON object.
 */
package ru.ok.mediatopic;

import org.json.JSONObject;

public abstract class BaseModel {

    private final int type;

    JSONObject json;

    protected BaseModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }
}
