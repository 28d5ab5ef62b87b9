/* Placeholder for the SLS10ERE driver file SWI_BIF_Transactor.h, which runs on the device and is not rebuilt here. */
