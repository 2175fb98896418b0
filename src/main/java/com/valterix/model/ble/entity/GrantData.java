package com.valterix.model.ble.entity;

import java.io.Serializable;

/**
 * Payload of a grant reply; nothing in it is read.
 */
public class GrantData implements Serializable {
}
