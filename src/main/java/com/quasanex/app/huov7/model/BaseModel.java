package com.quasanex.app.huov7.model;

import java.io.Serializable;

/**
 * Base of the beans read whole from a JSON reply; serializable so their nested data can go in an Intent.
 */
public class BaseModel implements Serializable {
}
