/* Placeholder for the SLS10ERE driver file SLS10ERE_auth.c, which runs on the device and is not rebuilt here. */
