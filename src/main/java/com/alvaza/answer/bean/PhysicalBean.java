package com.alvaza.answer.bean;

import java.io.Serializable;

/**
 * The current strength and the seconds left until the next step comes back.
 */
public class PhysicalBean implements Serializable {
    private final int physicalStrength;
    /**
     * The Integer allows the time to be null, and the getter returns it without unboxing.
     */
    private final Integer physical_time;

    public PhysicalBean(int physicalStrength, Integer physical_time) {
        this.physicalStrength = physicalStrength;
        this.physical_time = physical_time;
    }

    public int getPhysicalStrength() {
        return physicalStrength;
    }

    public Integer getPhysical_time() {
        return physical_time;
    }
}
