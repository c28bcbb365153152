package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

/** Stand-in for the maker's framework base of domains (not served by any registry). */
public class BaseDomain implements Serializable {
}
