/* Placeholder for the SLS10ERE driver file AUTH_SLS10ERE.h, which runs on the device and is not rebuilt here. */
