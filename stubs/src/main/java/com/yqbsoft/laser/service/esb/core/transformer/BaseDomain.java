package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

/** Stand-in for the maker's framework base of transferred domains (not served by any registry). */
public class BaseDomain implements Serializable {
}
