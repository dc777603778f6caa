/*
 * Certificate listing for a course: name, earned and total counts as strings, and the certificates
 * with their status codes.
 */
package com.norretor.caika.data;

import java.util.List;

public class CertList {

    public String courseName;
    public String gotCount;
    public String cerTotal;
    public List<Cert> certificates;

    public class Cert {
        public String icon;
        public String gotDate;
        public String cerCode;
        public int gotStatus;
    }
}
