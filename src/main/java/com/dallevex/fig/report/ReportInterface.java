package com.dallevex.fig.report;

public interface ReportInterface {
}
